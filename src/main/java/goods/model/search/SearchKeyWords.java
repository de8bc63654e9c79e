/*
 * JPA entity holding one search keyword with its display order, an exponent kept as text and a
 * category id. The id is a UUID string that Hibernate generates when the entity is first
 * persisted, so objects built with either constructor have a null id until they are saved.
 */
package goods.model.search;

import goods.model.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

@Entity
public class SearchKeyWords extends BaseDomain implements Serializable {

    /**
     * Hibernate generates this with the uuid2 strategy at persist time, so it stays null on
     * unsaved instances.
     */
    @Id
    @GenericGenerator(name="PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    private String id;

    private Integer indexOrder;

    private String keyWord;

    /**
     * Because it is stored as a String, sorting on it compares text rather than numbers, so "10"
     * sorts before "9".
     */
    private String exponent;

    private String categoriId;

    public SearchKeyWords() {
    }

    /**
     * Leaves id unset so that the generator assigns it when the entity is saved.
     */
    public SearchKeyWords(Integer indexOrder, String keyWord, String exponent,String categoriId) {
        this.indexOrder = indexOrder;
        this.keyWord = keyWord;
        this.exponent = exponent;
        this.categoriId = categoriId;
    }

    public String getCategoriId() {
        return categoriId;
    }

    public void setCategoriId(String categoriId) {
        this.categoriId = categoriId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIndexOrder() {
        return indexOrder;
    }

    public void setIndexOrder(Integer indexOrder) {
        this.indexOrder = indexOrder;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
