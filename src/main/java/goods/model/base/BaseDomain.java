package goods.model.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * Mapped superclass of every entity: the soft delete flag and the row's times, each a column of
 * the entity's own table.
 */
@MappedSuperclass
@Getter
@Setter
public abstract class BaseDomain implements Serializable {

    // The unique key of ProductBrand names this column.
    @Column(name = "is_delete")
    private Boolean isDelete = false;

    private Date dateCreated;

    private Date lastUpdated;

    private Date deleteDate;
}
