#!/bin/sh
# Builds the app and runs its test.
set -e
npm ci
cap=node_modules/@capacitor/android/capacitor/src/main
mkdir -p build/gen
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -cachepath build/cp
cp=src/test/resources
res=
pkgs=com.getcapacitor.android
for f in $(tr : ' ' < build/cp); do
    case $f in
    *.aar)
        d=build/${f##*/}
        unzip -qo $f -d $d
        cp=$cp:$d/classes.jar
        pkgs=$pkgs:$(sed -n 's/.*package="\(.*\)".*/\1/p' $d/AndroidManifest.xml)
        v=$d/res/values/values.xml
        if [ -f $v ]; then
            sed -i 's/<id /<item type="id" /' $v
            res="$res -S $d/res"
        fi ;;
    *) cp=$cp:$f ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res $res \
    -A src/main/assets -A $cap/assets -I $(tr : '\n' < build/cp | grep android-all) \
    -J build/gen -F build/app.ap_ --extra-packages $pkgs
javac -d build/classes -cp $cp $(find src $cap/java build/gen -name '*.java' ! -path 'build/gen/com/calravo/*')
java -cp build/classes:$cp org.junit.runner.JUnitCore com.calravo.xdictionary.MainActivityTest
