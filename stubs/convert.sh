#!/bin/sh
# Stand-in for the Windows ImageMagick that Test.main2 runs, C:\Program Files\ImageMagick-6.8.8-Q16\convert.
# Runtime.exec splits that command at its spaces, so on Linux this script, linked as "C:\Program" on
# PATH (the build makes target/bin/C:\Program), gets "Files\ImageMagick-6.8.8-Q16\convert" first and
# the file names still in their Windows quotes. It drops the first argument, takes the quotes off the
# others and hands on to Debian's ImageMagick convert.
shift
for arg do
  shift
  arg=${arg#\"}
  set -- "$@" "${arg%\"}"
done
exec /usr/bin/convert "$@"
