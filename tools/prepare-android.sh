#!/usr/bin/env bash
# Run by Maven at generate-sources. Maven resolves AARs but puts none on a class path, so this
# extracts each AAR's classes.jar and libs/*.jar into target/classes, then runs aapt once over the
# app's resources and every AAR's resources: R sources for the app and each AAR package, and the
# resource apk that Robolectric reads.
set -euo pipefail
target="$1"
project="$(dirname "$target")"
work="$target/aar-work"
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name="$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$work/$name"
    for jar in "$work/$name/classes.jar" "$work/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$work/$name/res" ]; then
        # Debian's aapt does not read the short <id name="x"/> form.
        find "$work/$name/res" -name '*.xml' -path '*values*' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_args+=(-S "$work/$name/res")
    fi
    # An AAR whose R.txt names resources reads its own R class.
    if [ -s "$work/$name/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
    fi
done

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M "$project/src/main/AndroidManifest.xml" \
    -S "$project/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    -F "$target/resources.apk"
