package com.i.core.loader;

/** Identifies the load a DataLoadListener result belongs to. */
public class LoadRequest {
}
