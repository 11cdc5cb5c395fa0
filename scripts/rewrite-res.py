"""Helpers for scripts/aapt-res.sh.
rewrite-res.py LIBS: rewrites the unpacked AARs' res into forms aapt v1 reads.
rewrite-res.py --lib-r LIBS R.txt OUT: writes each library's R with the app's ids."""
import os, re, shutil, sys


def rewrite(libs):
    for lib in os.listdir(libs):
        res = os.path.join(libs, lib, 'res')
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            path = os.path.join(res, folder)
            api = re.search(r'-v(\d+)$', folder)
            if api and int(api.group(1)) >= 30:
                shutil.rmtree(path)
                continue
            for name in os.listdir(path):
                if not name.endswith('.xml'):
                    continue
                f = os.path.join(path, name)
                text = open(f, encoding='utf-8').read()
                if folder.startswith('values'):
                    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    new = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?',
                                 r'<attr \1', new)
                    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                 r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                else:
                    new = text.replace('"@id/', '"@+id/')
                if new != text:
                    open(f, 'w', encoding='utf-8').write(new)


def lib_r(libs, app_r, out):
    values = {}
    for line in open(app_r):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, value)
    by_package = {}
    for lib in sorted(os.listdir(libs)):
        r_txt = os.path.join(libs, lib, 'R.txt')
        manifest = os.path.join(libs, lib, 'AndroidManifest.xml')
        if not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        symbols = by_package.setdefault(package, {})
        for line in open(r_txt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                symbols.setdefault(parts[1], {})[parts[2]] = values[(parts[1], parts[2])]
    for package, symbols in by_package.items():
        folder = os.path.join(out, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        lines = ['package %s;' % package, 'public final class R {']
        for typ in sorted(symbols):
            lines.append('  public static final class %s {' % typ)
            for name, (kind, value) in sorted(symbols[typ].items()):
                lines.append('    public static final %s %s = %s%s;' % (
                    kind, name, 'new int[]' if kind == 'int[]' else '', value))
            lines.append('  }')
        lines.append('}')
        open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(lines) + '\n')


if sys.argv[1] == '--lib-r':
    lib_r(*sys.argv[2:5])
else:
    rewrite(sys.argv[1])
