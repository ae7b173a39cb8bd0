package com.zennolor.panasonic.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, in the form of Glide's generated GlideOptions; GlideRequests wraps
 * plain RequestOptions into it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
