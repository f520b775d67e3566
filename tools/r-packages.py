#!/usr/bin/env python3
"""Prints each package whose R the given source trees use: imported as X.R, or used unqualified
as R.<type> in a file of package X."""
import os, re, sys

IMPORT = re.compile(r'^import\s+([\w.]+)\.R\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^package\s+([\w.]+)', re.M)
USE = re.compile(r'(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|styleable|anim|attr|array|raw|xml|mipmap|integer|bool|font|animator|plurals|menu)\b')
pkgs = set()
for top in sys.argv[1:]:
    for root, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            imports = IMPORT.findall(text)
            pkgs.update(imports)
            m = PACKAGE.search(text)
            if m and not imports and USE.search(text) and not re.search(r'^import\s+[\w.]+\.R\.', text, re.M):
                pkgs.add(m.group(1))
print('\n'.join(sorted(pkgs)))
