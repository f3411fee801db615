package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil loads by this name. It holds the
 * mappers of the app's modules; each module mapper hands on to the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sina.lottery.user.DataBinderMapperImpl());
    addMapper(new com.sina.lottery.match.DataBinderMapperImpl());
    addMapper(new com.sina.lottery.hero.DataBinderMapperImpl());
    addMapper(new com.sina.lottery.lotto.DataBinderMapperImpl());
  }
}
