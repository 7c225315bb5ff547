#!/usr/bin/env bash
# Runs in generate-sources: picks the sources that build, unpacks the AARs, and has aapt
# make R (for the app and each library package) and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=happy.color.number.zen.coloring.paint.art
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. The sources: src/main/java less the files named in build/kept-out.txt, and stubs/.
rm -rf "$T/app-src" && mkdir -p "$T/app-src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build/kept-out.txt) \
  | (cd src/main/java && xargs cp --parents -t "../../../$T/app-src")
# Stand-ins for outside code that can't be had here (see README).
cp -r stubs/. "$T/app-src/"

# 2. The AARs: classes into target/classes (test-only ones into target/test-classes), resources to aapt.
res_dirs=()
packages=()
mkdir -p "$T/classes" "$T/test-classes" "$T/aar/unpacked"
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/unpacked/$name"
  if [ -f "$T/aar/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    # aapt (v1) refuses formats on android: attrs in styleables and <id> tags.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?/<attr name="\2"/g' \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    # nor an @id that the same layout declares further down.
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + 2>/dev/null || true
  fi
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.recyclerview keeps the R of src/main/java (its ids are pinned in res/values/public.xml).
    [ "$package" = androidx.recyclerview ] || packages+=("$package")
  fi
done

# 3. R and the resources apk.
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
python3 build/public_types.py "$T/public-res" src/main/res $(printf '%s\n' "${res_dirs[@]}" | grep -v '^-S$')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$T/public-res" "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.apk"

# 4. What Robolectric reads to find them.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
