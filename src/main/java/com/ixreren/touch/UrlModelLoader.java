package com.ixreren.touch;

import java.net.URL;

/**
 * Adapts URL models by wrapping each in a UrlWrapper and passing it to the delegate with width and
 * height unchanged.
 */
public class UrlModelLoader<T> implements ModelLoader<URL, T> {

  private final ModelLoader<UrlWrapper, T> delegate;

  public UrlModelLoader(ModelLoader<UrlWrapper, T> delegate) {
    this.delegate = delegate;
  }

  @Override public FetchResult<T> load(URL url, int width, int height) {
    return delegate.load(new UrlWrapper(url), width, height);
  }

}
