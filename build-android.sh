#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the
# class path (target/classes), copies the sources less excluded-sources.txt, with the stand-ins
# of stubs/java, to target/app-src, gathers the test sources (src/test/java, the backend
# stand-in in stubs/backend and the host in host/) in target/test-src, and has Debian's aapt
# write R.java and the resource apk (target/app.apk) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes

res_dirs=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$dir/res" ]; then
      # aapt 10 reads the older syntax only: same meaning, older spelling
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
        -e 's#\s*android:lStar="[^"]*"##g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e '/<item name="android:lStar">/d'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf $T/app-src
cp -r src/main/java $T/app-src
[ -d stubs/java ] && cp -r stubs/java/. $T/app-src/
if [ -f excluded-sources.txt ]; then
  { grep -v '^\s*\(#\|$\)' excluded-sources.txt || true; } | while read -r f; do rm -f "$T/app-src/$f"; done
fi

rm -rf $T/test-src
mkdir -p $T/test-src
for d in src/test/java stubs/backend host; do [ -d $d ] && cp -r $d/. $T/test-src/; done

packages+=(com.payu.ui)  # the PayU checkout screens in the tree read their resources through com.payu.ui.R
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  --extra-packages "$extra" -I $FRAMEWORK -J $T/app-src -F $T/app.apk

# androidx.core reads ColorStateListItem_android_lStar, an attr this framework lacks (dropped
# above): it gets the index of the library's own lStar attr, which the styleable keeps.
find $T/app-src -name R.java -exec sed -i -E \
  's/^( +)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' {} +
