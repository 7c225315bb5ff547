#!/usr/bin/env python3
"""Pins every resource type to a fixed type id, so that the ids of src/main/java/androidx/recyclerview/R.java
(attr 0x04, dimen 0x07, id 0x0a, pinned in src/main/res/values/public.xml) hold. aapt (v1) needs attr to be the
first type it fills: with every type pinned and ids 1-3 left empty, it is. Writes <out>/values/public.xml."""
import os, re, sys

out, res_dirs = sys.argv[1], sys.argv[2:]
ORDER = ["attr", "bool", "color", "dimen", "drawable", "font", "id", "integer", "interpolator", "layout", "menu",
         "mipmap", "plurals", "raw", "string", "style", "xml", "anim", "animator", "array", "fraction", "transition"]
FIXED = {"attr": 0x04, "dimen": 0x07, "id": 0x0a}
VALUE_TAGS = {"string-array": "array", "integer-array": "array", "declare-styleable": None, "eat-comment": None,
              "public": None, "skip": None}

names = {}  # type -> one resource name of it
pinned = set()
for res in res_dirs:
    for d in sorted(os.listdir(res)):
        path = os.path.join(res, d)
        kind = d.split("-")[0]
        if kind != "values":
            for f in sorted(os.listdir(path)):
                names.setdefault(kind, f.split(".")[0])
            continue
        for f in sorted(os.listdir(path)):
            text = open(os.path.join(path, f), encoding="utf-8").read()
            text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
            if f == "public.xml" and res == res_dirs[0]:
                pinned.update(re.findall(r'<public type="(\w+)"', text))
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", "", text, flags=re.S)
            for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*?)/?>", text):
                m = re.search(r'name="([^"]+)"', attrs)
                if tag in ("resources", "xliff:g", "flag", "enum") or not m:
                    continue
                kind = re.search(r'type="(\w+)"', attrs).group(1) if tag == "item" and 'type="' in attrs else tag
                kind = VALUE_TAGS.get(kind, kind)
                if kind and kind != "item" and not m.group(1).startswith("android:"):
                    names.setdefault(kind, m.group(1))

free = (i for i in range(0x04, 0x80) if i not in FIXED.values())
ids = {}
for kind in ORDER + sorted(set(names) - set(ORDER)):
    if kind in names:
        ids[kind] = FIXED.get(kind) or next(free)
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, tid in ids.items():
        if kind not in pinned:
            f.write(f'    <public type="{kind}" name="{names[kind]}" id="0x7f{tid:02x}0000" />\n')
    f.write("</resources>\n")
