#!/usr/bin/env bash
# Unpacks every AAR of target/aar-files: the whole AAR into target/aars/<name>/ (res, manifest and R.txt for the app's aapt
# step), its classes.jar and libs/*.jar into target/classes (kept with META-INF/*.kotlin_module, which kotlinc needs for
# top-level and extension functions); then rewrites the res that Debian's aapt can't read (AarResCompat).
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
  done
  [ -d "$dir/res" ] && java "$here/AarResCompat.java" "$dir/res"
done
true
