// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding compiler writes
// for the application: it registers the app's mapper (which lists the module mappers), found by name.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.solvator.followme.DataBinderMapperImpl");
    }
}
