/*
 * Plain data holder for one poetry book row: an id, a book name and a creation date. Its getters
 * and setters do no checking.
 */
package com.lordano.onlymusic.dao.poetrybook.model;

/**
 * Poetry Book表数据模型
 */

public class PoetryBook {

    private Long id;
    private String bookName;
    /**
     * The creation date is kept as free text, so no date format is parsed or enforced here.
     */
    private String creationDate;

    public PoetryBook() {
    }

    public PoetryBook(Long id) {
        this.id = id;
    }

    public PoetryBook(Long id, String bookName, String creationDate) {
        this.id = id;
        this.bookName = bookName;
        this.creationDate = creationDate;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Long getId() {
        return id;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
