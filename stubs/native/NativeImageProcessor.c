/* Stand-in for the native library NativeImageProcessor that EditerMaker loads: the app calls no
   native method of it, so the library only has to exist for System.loadLibrary. */
