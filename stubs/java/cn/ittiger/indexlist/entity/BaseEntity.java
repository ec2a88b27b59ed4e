// Stand-in for ittiger indexlist's BaseEntity (cn.ittiger.indexlist), which Maven Central does not
// serve: an entry of an index list, grouped under the first letter of its index field.
package cn.ittiger.indexlist.entity;

public interface BaseEntity {

    String getIndexField();
}
