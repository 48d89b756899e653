/*
 * Adds the jsjbb mapper at construction, so binding lookups for this app's layouts reach its
 * getDataBinder.
 */
package androidx.databinding;

/**
 * Stands for generated code: the mapper DataBindingUtil loads, joined to the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.garrilix.jsjbb.DataBinderMapperImpl());
    }
}
