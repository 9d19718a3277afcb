/*
 * Extends the support library's FileProvider with no added behavior, giving it its own class name.
 */
package com.briledor.treephotoframes.activity;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider{
}
