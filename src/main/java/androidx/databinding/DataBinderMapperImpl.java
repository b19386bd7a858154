package androidx.databinding;

/**
 * Written by hand: the Android Gradle plugin generates this app-level mapper in a normal build.
 * DataBindingUtil loads it by this name; it hands every layout to the info module's mapper, which
 * adds the base adapters mapper itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalravio.info.DataBinderMapperImpl());
  }
}
