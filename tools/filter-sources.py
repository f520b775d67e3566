#!/usr/bin/env python3
"""Copies SRC to DEST less the files that match a pattern of EXCLUDES (one a line, relative to SRC;
'*' within a folder, '**' across folders, a trailing '/' a whole folder; '#' starts a comment)."""
import os, re, shutil, sys

src, excludes, dest = sys.argv[1:4]
pats = []
for line in open(excludes, encoding='utf-8') if os.path.exists(excludes) else []:
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    if line.endswith('/'):
        line += '**'
    rx = re.escape(line).replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]')
    pats.append(rx)
excluded = re.compile('^(?:' + '|'.join(pats) + ')$') if pats else None

keep = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
        if excluded is None or not excluded.match(rel):
            keep.add(rel)
for root, _, files in os.walk(dest) if os.path.isdir(dest) else []:
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), dest).replace(os.sep, '/')
        if rel not in keep:
            os.remove(os.path.join(root, f))
for rel in keep:
    s, d = os.path.join(src, rel), os.path.join(dest, rel)
    if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
print(f'filter-sources: {len(keep)} files in the build')
