"""Writes src/main/res/values/public.xml: each resource that exists in src/main/res is pinned to the id
that AppResources gives it, so that R.x.y == AppResources.x.y (attrs and styleables excepted: aapt v1
cannot pin attrs)."""
import os, re, xml.etree.ElementTree as ET

RES = 'src/main/res'
ids = {}
kind = None
for line in open('src/main/java/com/zalvitor/taxidriver/orderapp/AppResources.java', encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
    if m and kind not in ('attr', 'styleable'):
        ids[(kind, m.group(1))] = int(m.group(2))

found = set()
TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
for d in sorted(os.listdir(RES)):
    kind = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(RES, d))):
        if kind != 'values':
            found.add((kind, f.split('.')[0]))
        elif f != 'public.xml':
            for e in ET.parse(os.path.join(RES, d, f)).getroot():
                t = e.get('type') if e.tag == 'item' else TAGS.get(e.tag, e.tag)
                if e.get('name') and t not in ('attr', 'declare-styleable', 'eat-comment'):
                    found.add((t, e.get('name')))

rows = []
for t, name in sorted(found):
    v = ids.get((t, name.replace('.', '_')))
    if v is not None:
        rows.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/public_xml.py from AppResources. -->\n<resources>\n%s\n</resources>\n' % '\n'.join(rows))
