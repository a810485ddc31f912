#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aar (classes into target/classes) and target/aar-test (into target/test-classes), then
# makes R and target/app.ap_ with Debian's aapt (packages aapt and android-framework-res).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

unpack() { # $1: folder of AARs, $2: where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        rm -rf "${aar%.aar}"
        unzip -q -o "$aar" -d "${aar%.aar}"
        if [ -f "${aar%.aar}/classes.jar" ]; then
            unzip -q -o "${aar%.aar}/classes.jar" -d "$2"
        fi
    done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

res=()
packages=
for dir in $T/aar/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done

rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" \
    -A src/main/assets \
    -J $T/generated-sources/r \
    -F $T/app.ap_ \
    --extra-packages "${packages#:}"
