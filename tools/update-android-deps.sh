#!/bin/sh
# Recomputes tools/android-deps.lock from tools/android-roots.txt (+ pins in tools/android-forces.txt)
# less the modules in tools/android-drops.txt, and rewrites the dependency block between the BEGIN/END android-deps.lock markers in pom.xml.
# Needs python3 and mvn (POMs are fetched by Maven). Not part of the build.
set -e
cd "$(dirname "$0")/.."
F=""
for f in $(grep -v '^#' tools/android-forces.txt); do F="$F --force $f"; done
python3 tools/resolve-android-deps.py $F $(grep -v '^#' tools/android-roots.txt) > tools/android-deps.lock.new
grep -v -F -f tools/android-drops.txt tools/android-deps.lock.new | grep -v '^#' > tools/android-deps.lock || true
rm tools/android-deps.lock.new
sh tools/deps-to-xml.sh tools/android-deps.lock > target-deps.xml.tmp
python3 - <<'PY'
s = open('pom.xml').read()
a = s.index('\n', s.index('-->', s.index('<!-- BEGIN android-deps.lock'))) + 1
b = s.rindex('\n', 0, s.index('<!-- END android-deps.lock')) + 1
open('pom.xml', 'w').write(s[:a] + open('target-deps.xml.tmp').read() + s[b:])
PY
rm target-deps.xml.tmp
echo "$(grep -c . tools/android-deps.lock) artifacts in tools/android-deps.lock"
