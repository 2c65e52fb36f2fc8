package androidx.databinding;

/**
 * The merged mapper the data binding runtime looks up by name: it holds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvebex.DataBinderMapperImpl());
  }
}
