/* Stands in for libgame, the native C++ game and its Cocos2d-x engine, which this build does not
 * hold; it lets System.loadLibrary("game") succeed. */
