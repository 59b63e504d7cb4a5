set -e
T=target
C=$T/node_modules/@capacitor/android/capacitor/src/main
npm install --prefix $T @capacitor/android@7.0.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
P=com.getcapacitor.android
for f in $T/lib/*.aar; do
  d=${f%.aar}; unzip -qo $f -d $d
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 compile --dir $C/res -o $T/lib/cap.zip
aapt2 compile --dir src/main/res -o $T/lib/app.zip
aapt2 link -o $T/app.apk -I $T/lib/android-all-* --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P $T/lib/*.zip
rm $T/gen/kr/dalrato/listen/R.java
CP=$(echo $T/lib/*.jar $T/lib/*/classes.jar | tr ' ' :):$T/classes:src/test/resources
javac -d $T/classes -cp $CP $(find src $C/java $T/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore kr.dalrato.listen.MainActivityTest
