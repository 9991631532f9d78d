#!/bin/bash
# Build step, run by the pom in generate-sources: unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class paths, and runs Debian's aapt to make
# com.android.ddb.R (and the R of each AAR) and the resource APK that Robolectric loads.
set -euo pipefail
target=$1
res=()
packages=()
unpack() { # $1: the AAR, $2: where its classes go
    local dir=${1%.aar}
    rm -rf "$dir"
    unzip -qo "$1" -d "$dir"
    if [[ -f $dir/classes.jar ]]; then unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'; fi
    if [[ -d $dir/res ]]; then res+=(-S "$dir/res"); fi
    if [[ -s $dir/R.txt ]]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/tmp"
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do unpack "$aar" "$target/test-classes"; done
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.android.ddb
PROPERTIES
