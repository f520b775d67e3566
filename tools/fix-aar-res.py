#!/usr/bin/env python3
"""Rewrites an AAR's res/ files in the forms that Debian's aapt v1 reads: <id name=…/> as
<item type="id" name=…/>, no format= on <attr name="android:…">, fraction dimens as
<item type="dimen" format="fraction">, and @+id/ in layouts."""
import glob, re, sys

def rewrite(pattern, fix):
    for path in glob.glob(sys.argv[1] + pattern):
        text = open(path, encoding='utf-8').read()
        new = fix(text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)

def values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    return re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

rewrite('/values*/*.xml', values)
rewrite('/layout*/*.xml', lambda t: t.replace('"@id/', '"@+id/'))
