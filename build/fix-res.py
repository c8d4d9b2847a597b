#!/usr/bin/env python3
"""fix-res.py RES: makes an AAR's res/ readable by Debian's aapt (aapt 1): inlines aapt2 <macro> values at each
@macro/ reference and drops the declarations; writes a percentage dimen as a fraction item; turns a values <font name="x">@font/y</font> alias into an item;
declares forward @id/ references in layouts as @+id/; drops the folders for API 30 and later, which Debian's
framework-res.apk (API 29) cannot resolve."""
import os
import re
import shutil
import sys

res = sys.argv[1]
for d in os.listdir(res):
    if re.search(r'-v(3\d|[4-9]\d)(-|$)', d):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for p in files:
    if '/values' in p:
        macros.update(macro.findall(open(p, encoding='utf-8').read()))
for p in files:
    s = t = open(p, encoding='utf-8').read()
    if macros:
        t = macro.sub('', t)
        for _ in range(3):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    if '/values' not in p:
        t = t.replace('"@id/', '"@+id/')
    else:
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
