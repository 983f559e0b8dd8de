// Stand-in for the Matisse album picker (com.zhihu.matisse): the Glide image loader option. Nothing
// is loaded through it: the system picker shows the images.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
