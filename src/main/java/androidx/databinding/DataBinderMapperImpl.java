package androidx.databinding;

/**
 * What the data-binding compiler generates in every app: the mapper DataBindingUtil loads by this name. It hands the
 * lookups to each module's mapper (and, through collectDependencies, to the mappers those name).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.module_lzq_lianai.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_huashutwo.DataBinderMapperImpl());
  }
}
