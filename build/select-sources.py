#!/usr/bin/env python3
"""select-sources.py SRC LIST OUT [SRC LIST OUT ...]: links the .kt/.java files of SRC that LIST names into OUT,
keeping their package paths; OUT is the compilers' only source root. LIST: one path or glob a line, relative to
SRC; ** spans folders, a folder means every file below it, ! excludes, # comments, @FILE reads another list (relative to this one). No include line: everything.
select-sources.py --unlisted SRC LIST LEFT_OUT prints the files that LIST does not select and LEFT_OUT does not name."""
import fnmatch
import os
import shutil
import sys


def rules(path):
    out = []
    if os.path.exists(path):
        for line in open(path):
            line = line.split('#', 1)[0].strip() if not line.lstrip().startswith('#') else ''
            if line.startswith('@'):
                out += rules(os.path.join(os.path.dirname(path), line[1:].strip()))
            elif line:
                out.append((line.startswith('!'), line.lstrip('!').strip().rstrip('/')))
    return out


def match(rel, pat, src):
    if os.path.isdir(os.path.join(src, pat)) and '*' not in pat:
        return rel.startswith(pat + '/')
    return fnmatch.fnmatchcase(rel, pat) or fnmatch.fnmatchcase(rel, pat.replace('**/', ''))


def select(src, listfile, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    if not os.path.isdir(src):
        return 0
    rs = rules(listfile)
    n = 0
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(root, f), src)
            if selected(rel, rs, src):
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(root, f), dst)
                n += 1
    return n


def selected(rel, rs, src):
    keep = not any(not neg for neg, _ in rs)
    for neg, pat in rs:
        if match(rel, pat, src):
            keep = not neg
    return keep


def unlisted(src, listfile, left_out):
    """The .kt/.java files of SRC that LIST does not select and LEFT_OUT (same syntax) does not name."""
    rs, lo = rules(listfile), rules(left_out)
    out = []
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if f.endswith(('.kt', '.java')) and not selected(rel, rs, src) and not selected(rel, lo, src):
                out.append(rel)
    return sorted(out)


if __name__ == '__main__':
    a = sys.argv[1:]
    if a[0] == '--unlisted':  # --unlisted SRC LIST LEFT_OUT: what is not in the build yet
        print('\n'.join(unlisted(*a[1:4])))
        sys.exit(0)
    for i in range(0, len(a), 3):
        print(f'select-sources: {select(a[i], a[i + 1], a[i + 2])} files from {a[i]}')
