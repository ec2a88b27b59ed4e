package com.quavorix.lovegomall.lovegomall.mybusiness.model.search;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史记录（本地数据库）：index 越大越新
 */
@Entity
public class SearchBean {

    @Id(autoincrement = true)
    private Long id;

    private int index;//排序序号

    private String searchKeyword;//搜索关键字

    @Generated(hash = 1000000001)
    public SearchBean(Long id, int index, String searchKeyword) {
        this.id = id;
        this.index = index;
        this.searchKeyword = searchKeyword;
    }

    @Generated(hash = 1000000002)
    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
