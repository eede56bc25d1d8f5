package com.alvavia.unifihome.fragment;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface ConfigureExtenderFragment_GeneratedInjector {
  void injectConfigureExtenderFragment(ConfigureExtenderFragment ConfigureExtenderFragment);
}
