// Build step (initialize): the served AARs that maven-dependency-plugin copied to target/aar-files
// (and target/aar-files-test, for the tests) are unpacked here. Maven puts no AAR on a class path
// and resolves the class path before any step of the build runs, so each AAR's classes.jar is
// unpacked into target/classes, which stands on the compile, test and start class paths (a test
// AAR's into target/test-classes); its res/ and manifest go to target/aar/NAME for aapt.
import java.util.zip.*

def target = new File(project.build.directory)
def unpack = { File aars, File classesDir, String resDir ->
    if (!aars.isDirectory()) return
    aars.eachFileMatch(~/.*\.aar/) { aar ->
        def dir = new File(target, resDir + '/' + (aar.name - '.aar'))
        def marker = new File(dir, '.unpacked')
        if (marker.exists() && marker.lastModified() >= aar.lastModified()) return
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                if (e.name == 'classes.jar') {
                    new ZipInputStream(zip.getInputStream(e)).withCloseable { jar ->
                        for (def c = jar.nextEntry; c != null; c = jar.nextEntry) {
                            if (c.directory || c.name.startsWith('META-INF/MANIFEST')) continue
                            def out = new File(classesDir, c.name)
                            out.parentFile.mkdirs()
                            out.withOutputStream { o -> o << jar }
                        }
                    }
                } else if (e.name == 'AndroidManifest.xml' || e.name.startsWith('res/')) {
                    def out = new File(dir, e.name)
                    out.parentFile.mkdirs()
                    out.withOutputStream { o -> o << zip.getInputStream(e) }
                }
            }
        }
        marker.text = aar.name
    }
}
unpack(new File(target, 'aar-files'), new File(project.build.outputDirectory), 'aar')
unpack(new File(target, 'aar-files-test'), new File(project.build.testOutputDirectory), 'aar-test')
