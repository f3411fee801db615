"""Reads the first commit's R tables (R$type.java pieces and nested R.java files) and the extra pins
of build/pins.txt (for literal ids in the code that name no field), and prints aapt2's stable-ids
lines: package:type/name = 0xVALUE. One name keeps one value."""
import os, re, sys

root, extra = sys.argv[1], sys.argv[2]
pins = {}
field = re.compile(r'(?:public\s+static\s+final\s+int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;')
for d, _, files in os.walk(root):
    for f in files:
        if not (f == 'R.java' or f.startswith('R$')):
            continue
        kind = None
        if f.startswith('R$'):
            kind = f[2:].split('.')[0]
        for line in open(os.path.join(d, f), encoding='utf-8'):
            s = line.strip()
            if s.startswith(('*', '/')):
                continue
            m = re.search(r'class\s+(?:R\$)?(\w+)', s)
            if m and m.group(1) != 'R':
                kind = m.group(1)
                continue
            m = field.search(s)
            if m and kind and kind != 'styleable' and 'int[]' not in s:
                value = int(m.group(2), 0) & 0xffffffff
                if value >> 24 == 0x7f:
                    pins.setdefault((kind, m.group(1)), value)
if os.path.exists(extra):
    for line in open(extra):
        line = line.split('#')[0].strip()
        if line:
            name, value = [x.strip() for x in line.split('=')]
            kind, n = name.split('/')
            pins[(kind, n)] = int(value, 0)
for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
    print('com.sina.lottery.gai:%s/%s = 0x%08x' % (kind, name, value))
