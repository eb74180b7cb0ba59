#!/usr/bin/env python3
"""Build step: copies each served AAR's res/ (target/aar/NAME/res) to target/aar-res/NAME, in the
form that Debian's aapt (aapt1, with the framework-res.apk of API 29) reads. AAR resources are
written for aapt2 and newer frameworks, so this drops what aapt1 or that framework lacks: folders
for API 30 and up, <macro> (inlined where used), <public>, and framework attributes or references
that the API 29 framework does not hold; <id> becomes <item type="id">, a dimen in % a fraction item; a styleable's repeated
attr is kept once. Usage: aar-res.py TARGET FRAMEWORK_NAMES_FILE; prints the AARs' packages."""
import os, re, sys, shutil
import xml.etree.ElementTree as ET

A = 'http://schemas.android.com/apk/res/android'
T, NAMES = sys.argv[1], sys.argv[2]
fw = set(l.strip() for l in open(NAMES))  # android:type/name
ET.register_namespace('android', A)
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
ET.register_namespace('tools', 'http://schemas.android.com/tools')
ET.register_namespace('aapt', 'http://schemas.android.com/aapt')
REF = re.compile(r'[@?](?:\*)?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)')

def ok_ref(text, default_type='attr'):
    for m in REF.finditer(text or ''):
        typ = m.group(1) or default_type
        if typ == 'attr' and text.strip().startswith('@'):
            pass
        if f'android:{typ}/{m.group(2)}' not in fw:
            return False
    return True

def ok_attr(name):
    return not name.startswith('android:') or f'android:attr/{name[8:]}' in fw

def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0

def inline_macros(text):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

def fix_values(path, out):
    tree = ET.parse(path)
    root = tree.getroot()
    for child in list(root):
        if child.tag in ('macro', 'public', 'overlayable', 'staging-public-group', 'java-symbol'):
            root.remove(child)
            continue
        if child.tag == 'id':
            child.tag = 'item'
            child.set('type', 'id')
        if child.tag == 'dimen' and (child.text or '').strip().endswith('%'):
            child.tag = 'item'
            child.set('type', 'dimen')
            child.set('format', 'fraction')
        for el in child.iter():
            if el.text and '@macro/' in el.text:
                el.text = inline_macros(el.text)
        if child.tag == 'declare-styleable':
            seen = set()
            for a in list(child):
                n = a.get('name', '')
                if n not in seen and not ok_attr(n):
                    # a newer framework attribute keeps its slot under an app attribute fwgap_NAME,
                    # so the library's R.styleable.X_android_NAME (aliased by resources.sh) exists
                    a.attrib.clear()
                    a.set('name', 'fwgap_' + n[8:])
                    if n not in fwgap:
                        fwgap.add(n)
                        ET.SubElement(root, 'attr', {'name': 'fwgap_' + n[8:], 'format': 'string'})
                elif n in seen:
                    child.remove(a)
                elif n.startswith('android:'):
                    a.attrib.pop('format', None)
                seen.add(n)
            continue
        if child.tag == 'style':
            if not ok_ref(child.get('parent', ''), 'style'):
                child.attrib.pop('parent')
            for it in list(child):
                if not ok_attr(it.get('name', '')) or not ok_ref(it.text):
                    child.remove(it)
            continue
        if child.tag == 'attr' and not ok_attr(child.get('name', '')):
            root.remove(child)
            continue
        if any(not ok_ref(el.text, 'attr') for el in child.iter()) or '@macro/' in ''.join(el.text or '' for el in child.iter()):
            root.remove(child)
    tree.write(out, encoding='utf-8', xml_declaration=True)

def fix_xml(path, out):
    try:
        tree = ET.parse(path)
    except ET.ParseError:
        shutil.copy(path, out)
        return
    for el in tree.getroot().iter():
        for k in list(el.attrib):
            v = el.attrib[k] = inline_macros(el.attrib[k]).replace('@id/', '@+id/')
            if k.startswith('{%s}' % A) and f'android:attr/{k[len(A) + 2:]}' not in fw:
                del el.attrib[k]
            elif not ok_ref(v):
                del el.attrib[k]
    tree.write(out, encoding='utf-8', xml_declaration=True)

packages = []
base = os.path.join(T, 'aar')
macros = {}
fwgap = set()  # framework attributes given a placeholder slot, defined once
for name in os.listdir(base):
    values = os.path.join(base, name, 'res', 'values', 'values.xml')
    if os.path.exists(values):
        for m in ET.parse(values).getroot().findall('macro'):
            macros[m.get('name')] = (m.text or '').strip()
for name in sorted(os.listdir(base)):
    res = os.path.join(base, name, 'res')
    if not os.path.isdir(res):
        continue
    dest = os.path.join(T, 'aar-res', name)
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    for folder in os.listdir(res):
        if api_of(folder) > 29:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src, out = os.path.join(res, folder, f), os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(src, out)
            elif folder.startswith('values'):
                fix_values(src, out)
            else:
                fix_xml(src, out)
    m = re.search(r'package="([^"]+)"', open(os.path.join(base, name, 'AndroidManifest.xml')).read())
    packages.append((dest, m.group(1)))
for dest, pkg in packages:
    print(dest, pkg)
