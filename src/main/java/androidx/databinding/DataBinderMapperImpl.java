package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil loads by this name. It holds the
 * mapper of the app's module; each module mapper hands on to the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sina.lottery.user.DataBinderMapperImpl());
  }
}
