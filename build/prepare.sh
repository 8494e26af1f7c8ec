#!/usr/bin/env bash
# The app module's initialize step:
# 1. copies ../src/main/java into target/included-src, leaving out the files listed in app/files-out.txt;
# 2. unpacks the androidx.test AARs' classes (Robolectric's test class path);
# 3. runs Debian's aapt over src/main/res and every library's res: R for the app and for each library package;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
root=$1; target=$2; framework=$3; files_out=${4:-$root/app/files-out.txt}
libs=$root/android-libs/target/aars

rm -rf "$target/included-src"; mkdir -p "$target/included-src"
grep -v -E '^\s*(#|$)' "$files_out" | sed 's/\s*#.*$//' > "$target/files-out.list" || true
tar -C "$root/src/main/java" --exclude-from="$target/files-out.list" -cf - . | tar -C "$target/included-src" -xf -

mkdir -p "$target/test-aar-classes"
for aar in "$target"/test-aar-files/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qq -o -p "$aar" classes.jar > "$target/tmp-classes.jar" && unzip -qq -o "$target/tmp-classes.jar" -d "$target/test-aar-classes" -x 'META-INF/MANIFEST.MF'
done
rm -f "$target/tmp-classes.jar"

res_args=() packages=()
for dir in "$libs"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.dratavan.app$' | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar, an API-31 attr that aapt drops: alias it.
grep -rl 'ColorStateListItem_lStar' "$target/generated-sources/r" | while read -r f; do
  grep -q 'ColorStateListItem_android_lStar' "$f" && continue
  idx=$(sed -n 's/.*public static \(final \)\?int ColorStateListItem_lStar *= *\([0-9]*\);.*/\2/p' "$f" | head -n 1)
  sed -i "0,/public static \(final \)\?int ColorStateListItem_lStar *=/s//public static final int ColorStateListItem_android_lStar=$idx;\n&/" "$f"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dratavan.app
PROPS
