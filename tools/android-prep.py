#!/usr/bin/env python3
"""Prepare the AARs that Maven resolved (maven-dependency-plugin copies them to target/aar-files/{main,test}).

 1. explode classes.jar + libs/*.jar of each AAR into target/classes (main) or target/test-classes (test):
    javac, kotlinc and surefire all have those directories on their class path already;
 2. link src/main/res + every main AAR's res/ with Debian's aapt into target/android/resources.ap_
    (Robolectric's android_resource_apk), pinned ids from src/main/res/values/public.xml;
 3. write R.java for every library package into target/android/gen (a source root) with that library's
    symbols (its R.txt) and the linked ids, as the Android Gradle plugin does;
 4. check that every id of every checked-in R.java in the app's packages is the id aapt gave.
usage: android-prep.py ANDROID_JAR_WITH_RESOURCES_ARSC   (run from the project root)
"""
import io, os, re, shutil, subprocess, sys, zipfile

T, OUT = 'target', 'target/android'
SKIP = ('module-info.class', 'META-INF/MANIFEST.MF')

def explode(aar_dir, classes_dir, keep_res):
    libs = []
    if not os.path.isdir(aar_dir): return libs
    for f in sorted(os.listdir(aar_dir)):
        if not f.endswith('.aar'): continue
        with zipfile.ZipFile(os.path.join(aar_dir, f)) as z:
            names = z.namelist()
            for j in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as inner:
                    for e in inner.infolist():
                        if e.is_dir() or e.filename in SKIP or e.filename.startswith('META-INF/versions/'): continue
                        inner.extract(e, classes_dir)
            if not keep_res: continue
            d = os.path.join(T, 'aar', f[:-4])
            z.extractall(d, [n for n in names if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt')])
            libs.append(d)
    return libs

def package_of(manifest):
    m = re.search(r'\bpackage="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None

def read_symbols(path):   # R.txt -> {(type, name): (javatype, value)}
    syms = {}
    for line in open(path, encoding='utf-8'):
        p = line.split(None, 3)
        if len(p) == 4: syms[(p[1], p[2])] = (p[0], p[3].strip())
    return syms

def main(android_jar):
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(os.path.join(OUT, 'gen')); os.makedirs(os.path.join(OUT, 'app-r'))
    libs = explode(os.path.join(T, 'aar-files', 'main'), os.path.join(T, 'classes'), True)
    explode(os.path.join(T, 'aar-files', 'test'), os.path.join(T, 'test-classes'), False)

    res_args = ['-S', 'src/main/res'] + (['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else [])
    for d in libs:
        rd = os.path.join(d, 'res')
        if not os.path.isdir(rd): continue
        res_args += ['-S', rd]
        for root, _, files in os.walk(rd):   # aapt (v1) lacks the <id name=".."/> short form of aapt2
            if os.path.basename(root).startswith('values'):
                for x in files:
                    p = os.path.join(root, x); s = open(p, encoding='utf-8').read()
                    s2 = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                    if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
    subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
                    '-M', 'src/main/AndroidManifest.xml', *res_args, '-I', android_jar,
                    '-F', os.path.join(OUT, 'resources.ap_'), '--output-text-symbols', OUT,
                    '-J', os.path.join(OUT, 'app-r')], check=True)   # -J: else no R.txt is written
    merged = read_symbols(os.path.join(OUT, 'R.txt'))

    for d in libs:   # one R class per library package, with its own symbols and the linked ids
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(man) and os.path.getsize(rtxt)): continue
        pkg, by_type = package_of(man), {}
        for (typ, name) in read_symbols(rtxt):
            if (typ, name) in merged: by_type.setdefault(typ, []).append((name,) + merged[(typ, name)])
        out = [f'package {pkg};\n\npublic final class R {{\n  private R() {{}}\n']
        for typ in sorted(by_type):
            out.append(f'  public static final class {typ} {{\n    private {typ}() {{}}\n')
            for name, jt, val in sorted(by_type[typ]):
                out.append(f'    public static {jt} {name} = {"new int[]" + val if jt == "int[]" else val};\n')
            out.append('  }\n')
        out.append('}\n')
        dst = os.path.join(OUT, 'gen', *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        open(dst, 'w', encoding='utf-8').write(''.join(out))

    app = package_of('src/main/AndroidManifest.xml')   # every checked-in R of the app's packages must match what aapt linked
    bad = []
    for root, _, files in os.walk('src/main/java'):
        pkg = os.path.relpath(root, 'src/main/java').replace(os.sep, '.')
        if 'R.java' in files and (pkg == app or pkg.startswith(app + '.')):
            cls = None
            for line in open(os.path.join(root, 'R.java'), encoding='utf-8'):
                m = re.search(r'class (\w+)', line)
                if m: cls = m.group(1)
                m = re.search(r'\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
                if m and cls:
                    want, got = int(m.group(2), 0), merged.get((cls, m.group(1)), (None, None))[1]
                    if got is None or int(got, 0) != want:
                        bad.append(f'{pkg}.R.{cls}.{m.group(1)}: R.java {want:#x}, aapt {got}')
    if bad: sys.exit('checked-in R.java ids differ from the linked resources (pin them in public.xml):\n  ' + '\n  '.join(bad))

if __name__ == '__main__': main(sys.argv[1])
