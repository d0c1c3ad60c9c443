package com.ixreren.touch;

import java.net.URL;

public class UrlModelLoader<T> implements ModelLoader2<URL, T> {

  private final ModelLoader2<UrlWrapper, T> delegate;

  public UrlModelLoader(ModelLoader2<UrlWrapper, T> delegate) {
    this.delegate = delegate;
  }

  @Override public FetchResult<T> load(URL url, int width, int height) {
    return delegate.load(new UrlWrapper(url), width, height);
  }

}
