#!/usr/bin/env python3
"""Prints an aapt2 --stable-ids file that pins every resource name of the committed R.java files to its id.
Usage: stable_ids.py <app package> <R.java>...   (styleable arrays are not resources and are skipped)"""
import re, sys

pkg, ids = sys.argv[1], {}
for path in sys.argv[2:]:
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+)', line)
        if m and m.group(1) != 'R':
            kind = m.group(1)
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(\d+);', line)
        if m and kind and kind != 'styleable':
            ids[f'{pkg}:{kind}/{m.group(1)}'] = int(m.group(2))
for name, value in sorted(ids.items()):
    print(f'{name} = 0x{value:08x}')
