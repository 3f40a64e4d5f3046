#!/usr/bin/env bash
# Called by the Maven build: unpacks the AARs that maven-dependency-plugin copied into
# target/aar/<set> and puts their classes on the class path (target/classes, or target/test-classes
# for the test set). For the main set it then runs Debian's aapt over the app's resources and each
# AAR's, writing R (the app's in ahmed.jassim.giganet, one per library package) and target/app.ap_,
# the binary resources and manifest that Robolectric loads.
set -euo pipefail
set_name=$1
framework=${2:-}
target=target
classes=$target/classes
[ "$set_name" = test ] && classes=$target/test-classes
mkdir -p "$classes"
res=()
packages=()
for aar in "$target/aar/$set_name"/*.aar; do
    x=$target/aar-x/$(basename "$aar" .aar)
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    [ -d "$x/res" ] && res+=(-S "$x/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
    case "$package" in
        # Their R classes are in the source tree.
        androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate|"") ;;
        *) packages+=("$package") ;;
    esac
done
rm -f "$classes/module-info.class"
[ "$set_name" = main ] || exit 0
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" \
    -I "$framework" \
    -F "$target/app.ap_" \
    --custom-package ahmed.jassim.giganet \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
