#!/bin/bash
# Build step (generate-sources): makes R with Debian's aapt from src/main/res and the served AARs'
# res/ (made readable for aapt1 by build/aar-res.py), and Robolectric's test_config.properties.
# Arguments: the target folder, framework-res.apk.
set -euo pipefail
T=$1
FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)

# 1. the AARs' resources, less what aapt1 and the API 29 framework can't read
if [ ! -s "$T/framework-names.txt" ]; then
  aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' \
    | awk '{print $4}' | sort -u > "$T/framework-names.txt"
fi
if [ ! -f "$T/aar-res.txt" ] || [ "$ROOT/build/aar-res.py" -nt "$T/aar-res.txt" ] \
   || [ -n "$(find "$T/aar" -name .unpacked -newer "$T/aar-res.txt")" ]; then
  python3 "$ROOT/build/aar-res.py" "$T" "$T/framework-names.txt" > "$T/aar-res.txt"
fi
AAR_RES=()
while read -r dir pkg; do AAR_RES+=(-S "$dir"); done < "$T/aar-res.txt"
PACKAGES=$( (awk '{print $2}' "$T/aar-res.txt"; grep -v '^#' "$ROOT/build/r-packages.txt") | sort -u | paste -sd:)

# 2. R for the app's package and the others; the app's res come first and win
R=$T/generated-sources/r
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
if [ ! -f "$T/resources.ap_" ] || [ -n "$(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" "${ASSETS[@]:1}" \
     "$ROOT/build/r-packages.txt" "$T/aar-res.txt" -newer "$T/resources.ap_" | head -1)" ]; then
  rm -rf "$R" "$T/resources.ap_" && mkdir -p "$R"
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${AAR_RES[@]}" \
    "${ASSETS[@]}" -I "$FRAMEWORK" --extra-packages "$PACKAGES" -J "$R" -F "$T/resources.ap_"
  # styleable indexes of newer framework attributes (see aar-res.py): X_android_NAME = X_fwgap_NAME
  find "$R" -name R.java -exec sed -i -E 's/^(\s*public static (final )?int )(\w+)_fwgap_(\w+)( = [0-9]+;)$/&\n\1\3_android_\4\5/' {} +
  # javac recompiles only the Java sources that changed, and the others hold R's ids inlined: the
  # own classes go (the classes that the AARs' classes.jar hold stay)
  python3 - "$T" <<'PY'
import glob, io, os, sys, zipfile
t = sys.argv[1]; keep = set()
for a in glob.glob(t + '/aar-files/*.aar'):
    with zipfile.ZipFile(a) as z:
        if 'classes.jar' in z.namelist():
            keep.update(zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))).namelist())
for root, _, files in os.walk(t + '/classes'):
    for f in files:
        path = os.path.join(root, f)
        if f.endswith('.class') and os.path.relpath(path, t + '/classes') not in keep:
            os.remove(path)
PY
fi

# 3. Robolectric reads the app's manifest, resources and package from here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.tordato.radios.egypt
PROPS
