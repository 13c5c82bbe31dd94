#!/bin/bash
# Run by Maven in `initialize`: unpacks the AARs that copy-dependencies left in target/aar onto the
# class path, links their resources with the app's through Debian's aapt into the resource APK that
# Robolectric reads, and builds the native core stand-in that JNA loads.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r target/native
resources=()
packages=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes -x 'META-INF/MANIFEST.MF'; fi
        done
        # aapt 1 refuses aapt2's short form of an id in values files, and Debian's framework (API 29)
        # has no android:lStar, which only androidx.core's ColorStateListItem names.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
        fi
    fi
    if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
    --extra-packages "$extra" -J target/generated-sources/r -F target/resources.ap_
# The first commit's R.java is the app's R class.
rm -f target/generated-sources/r/cc/mineza/trajectorymobile/R.java
if [ -f stubs/native/trajectorymobile.c ]; then
    gcc -shared -fPIC -O2 -o target/native/libtrajectorymobile.so stubs/native/trajectorymobile.c -lpthread
fi
