"""Writes R.java for each module package named on the command line (every symbol, final) and for each
unpacked aar library (only its own symbols from its R.txt), all with the app's ids from aapt2's R.txt."""
import os, sys

rtxt, out, aars, modules = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
symbols = {}
for line in open(rtxt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(typ, name)] = (kind, value)


def write(package, keys, final):
    by_type = {}
    for typ, name in keys:
        if (typ, name) in symbols:
            by_type.setdefault(typ, []).append(name)
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    mod = 'public static final ' if final else 'public static '
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for typ in sorted(by_type):
            f.write('  public static final class %s {\n' % typ)
            for name in by_type[typ]:
                kind, value = symbols[(typ, name)]
                if kind == 'int[]':
                    f.write('    %sint[] %s = %s;\n' % (mod, name, value))
                else:
                    f.write('    %sint %s = %s;\n' % (mod, name, value))
            f.write('  }\n')
        f.write('}\n')


for package in modules:
    write(package, list(symbols), True)
seen = set(modules) | {'com.sina.lottery.gai'}
for lib in sorted(os.listdir(aars)):
    manifest = os.path.join(aars, lib, 'AndroidManifest.xml')
    r = os.path.join(aars, lib, 'R.txt')
    if not (os.path.exists(manifest) and os.path.exists(r)):
        continue
    text = open(manifest, encoding='utf-8').read()
    package = text.split('package="', 1)[1].split('"', 1)[0]
    keys = []
    for line in open(r):
        parts = line.split(' ')
        if len(parts) >= 3:
            keys.append((parts[1], parts[2]))
    if package in seen or not keys:
        continue
    seen.add(package)
    write(package, keys, False)
