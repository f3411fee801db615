package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil loads by this name. It holds the
 * app module's mapper, which hands on to the mappers of its dependencies, and the build's mapper of
 * the binding layouts that the app module's mapper does not list (build/databinding.py).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Adds the app module's mapper first, then the build's mapper for the layouts it leaves out.
   */
  DataBinderMapperImpl() {
    addMapper(new com.sina.lottery.gai.DataBinderMapperImpl());
    addMapper(new com.sina.lottery.gai.databinding.GeneratedBinderMapper());
  }
}
