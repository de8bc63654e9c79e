/*
 * Exercises the product repositories. The coverage runs from products and their categories through
 * fashions and their specifications, attributes, groups and parameters, and on to standards,
 * models, extended properties and pools. The helpers product and fashion save rows linked to a
 * product; most other rows are built inline with just the owner id and delete flag that a finder
 * filters on. Each test places a wanted row beside near-misses that differ in one field, such as a
 * deleted twin, another store or another owner id. It then asserts that only the wanted row comes
 * back. Bulk updates are checked through the row counts they return and by reading the rows back.
 */
package goods.model;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import goods.RepositoryTestSupport;
import goods.model.repository.GoodsRepos;
import goods.model.repository.ProductCategoryRepos;
import goods.model.repository.ProductExtendPropertyRepos;
import goods.model.repository.ProductExtendPropertyValueRepos;
import goods.model.repository.ProductFashionAttrRepos;
import goods.model.repository.ProductFashionGroupRepos;
import goods.model.repository.ProductFashionParameterRepos;
import goods.model.repository.ProductFashionRepos;
import goods.model.repository.ProductFashionSpecificationRepos;
import goods.model.repository.ProductModelAttrRepos;
import goods.model.repository.ProductModelRepos;
import goods.model.repository.ProductPoolRepos;
import goods.model.repository.ProductPoolSkuRepos;
import goods.model.repository.ProductRepos;
import goods.model.repository.ProductStandardRepos;
import goods.model.repository.ProductStandardValueRepos;

import java.util.Date;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class ProductReposTest extends RepositoryTestSupport {

    @Autowired
    private ProductRepos productRepos;
    @Autowired
    private ProductCategoryRepos productCategoryRepos;
    @Autowired
    private GoodsRepos goodsRepos;
    @Autowired
    private ProductFashionRepos productFashionRepos;
    @Autowired
    private ProductFashionSpecificationRepos productFashionSpecificationRepos;
    @Autowired
    private ProductFashionAttrRepos productFashionAttrRepos;
    @Autowired
    private ProductFashionGroupRepos productFashionGroupRepos;
    @Autowired
    private ProductFashionParameterRepos productFashionParameterRepos;
    @Autowired
    private ProductStandardRepos productStandardRepos;
    @Autowired
    private ProductStandardValueRepos productStandardValueRepos;
    @Autowired
    private ProductModelRepos productModelRepos;
    @Autowired
    private ProductModelAttrRepos productModelAttrRepos;
    @Autowired
    private ProductExtendPropertyRepos productExtendPropertyRepos;
    @Autowired
    private ProductExtendPropertyValueRepos productExtendPropertyValueRepos;
    @Autowired
    private ProductPoolRepos productPoolRepos;
    @Autowired
    private ProductPoolSkuRepos productPoolSkuRepos;

    /**
     * A plain save with no flush. The category may be null, as in the fashion test.
     */
    private Product product(String name, ProductCategory category) {
        Product product = new Product();
        product.setProductName(name);
        product.setProductCategory(category);
        return productRepos.save(product);
    }

    /**
     * Links a fashion to its product and sets the product code and store that the fashion finders
     * filter on.
     */
    private ProductFashion fashion(Product product, String productCode, String storeId) {
        ProductFashion fashion = new ProductFashion();
        fashion.setProduct(product);
        fashion.setProductCode(productCode);
        fashion.setStoreId(storeId);
        return productFashionRepos.save(fashion);
    }

    @Test
    public void findsProductsByNameAndCategoryAndMovesOne() {
        // Two categories saved with defaults; only their ids matter.
        ProductCategory shirts = productCategoryRepos.save(new ProductCategory());
        ProductCategory shoes = productCategoryRepos.save(new ProductCategory());
        Product redShirt = product("red shirt", shirts);
        // This row matches the name pattern but sits in the other category. The shoe row is in the
        // right category but does not contain "shirt".
        product("shirt", shoes);
        product("shoe", shirts);

        // The like pattern is passed whole, with its wildcards. Rows saved without setting the
        // delete flag must match false here, and the page of 10 is larger than the match set.
        assertEquals(singletonList(redShirt.getId()), ids(productRepos
                .findByProductNameLikeAndProductCategory_IdAndIsDelete("%shirt%", shirts.getId(), false, new PageRequest(0, 10))));

        // Returns the number of rows changed, 1 here. The category is then read back through the
        // product id.
        assertEquals(Integer.valueOf(1), productRepos.updateCategoryById(redShirt.getId(), shoes.getId()));
        assertEquals(shoes.getId(), productRepos.findProductCategoryByProductId(redShirt.getId()).getId());
    }

    @Test
    public void findsFashionsByTheGoodsSkuAndChangesTheirSaleState() {
        Product product = product("shirt", null);
        // A goods with sku S1 is tied to the same product. The fashions' product code S1 equals
        // that sku.
        Goods goods = new Goods();
        goods.setSku("S1");
        goods.setProduct(product);
        goodsRepos.save(goods);
        ProductFashion fashion = fashion(product, "S1", "store");
        ProductFashion otherCode = fashion(product, "S2", "store");
        ProductFashion otherStore = fashion(product, "S1", "other");

        // Both S1 fashions come back whatever their store, while otherCode, with S2, does not.
        // They are compared as sets because the order is not fixed.
        assertEquals(new HashSet<>(asList(fashion.getId(), otherStore.getId())),
                new HashSet<>(ids(productFashionRepos.findByProductCode("S1"))));

        // Updates by fashion id, regardless of code or store. Both listed rows count toward the 2,
        // and otherCode reads back as on sale.
        assertEquals(2, productFashionRepos.updateOnSaleStatus(asList(fashion.getId(), otherCode.getId()), true));
        assertTrue(productFashionRepos.findById(otherCode.getId()).getOnSale());

        // Only fashion is hit, because otherStore has code S1 but store other. The row is not
        // removed: it keeps sale status OFF and the delete flag set, so it is still found by id.
        assertEquals(1, productFashionRepos.deleteBatchBySkusAndStoreId(singletonList("S1"), new Date(), true, "store", "OFF"));
        ProductFashion deleted = productFashionRepos.findById(fashion.getId());
        assertEquals("OFF", deleted.getSaleStatus());
        assertTrue(deleted.getIsDelete());
        assertFalse(productFashionRepos.findById(otherStore.getId()).getIsDelete());
    }

    @Test
    public void keepsTheSpecificationsAttributesGroupsAndParametersOfFashions() {
        // Owner ids are plain strings, and no fashion with these ids is saved.
        ProductFashionSpecification specification = new ProductFashionSpecification();
        specification.setProductFashionId("f1");
        ProductFashionSpecification other = new ProductFashionSpecification();
        other.setProductFashionId("f2");
        productFashionSpecificationRepos.save(asList(specification, other));
        // otherAttr's owner f3 is not in the id list queried below.
        ProductFashionAttr attr = new ProductFashionAttr();
        attr.setProductFashionId("f1");
        ProductFashionAttr otherAttr = new ProductFashionAttr();
        otherAttr.setProductFashionId("f3");
        productFashionAttrRepos.save(asList(attr, otherAttr));
        // Saved with all defaults; the test only checks that they persist.
        ProductGroupFashions group = productFashionGroupRepos.save(new ProductGroupFashions());
        ProductFashionParameter parameter = productFashionParameterRepos.save(new ProductFashionParameter());
        // The finders that follow run after flushAndClear, against what the saves above wrote.
        flushAndClear();

        assertEquals(singletonList(specification.getId()), ids(productFashionSpecificationRepos.findByProductFashionId("f1")));
        // Of f1 and f2, only f1 has an attribute. The attribute owned by f3 is left out.
        assertEquals(singletonList(attr.getId()), ids(productFashionAttrRepos.findByProductFashionIdIn(asList("f1", "f2"))));
        // The physical delete removes the f1 row outright, while the f2 row must still be there.
        productFashionSpecificationRepos.deleteByPhysical(specification);
        assertTrue(productFashionSpecificationRepos.findByProductFashionId("f1").isEmpty());
        assertEquals(1, productFashionSpecificationRepos.findByProductFashionId("f2").size());
        assertTrue(productFashionGroupRepos.exists(group.getId()));
        assertTrue(productFashionParameterRepos.exists(parameter.getId()));
    }

    @Test
    public void findsLiveStandardsModelsAndExtendedProperties() {
        ProductStandard standard = new ProductStandard();
        standard.setName("Colour");
        standard.setStandardCode("c");
        standard.setProductId("p1");
        ProductStandard deletedStandard = new ProductStandard();
        // Same name as the live standard but deleted, so it would match the name search if not for
        // its delete flag.
        deletedStandard.setName("Colour");
        deletedStandard.setIsDelete(true);
        productStandardRepos.save(asList(standard, deletedStandard));
        ProductStandardValue value = new ProductStandardValue();
        // Both values point at the live standard; only the delete flag separates them.
        value.setProductStandard(standard);
        ProductStandardValue deletedValue = new ProductStandardValue();
        deletedValue.setProductStandard(standard);
        deletedValue.setIsDelete(true);
        productStandardValueRepos.save(asList(value, deletedValue));
        ProductModel model = productModelRepos.save(new ProductModel());
        // A deleted model. Its attribute below is itself not marked deleted.
        ProductModel deletedModel = new ProductModel();
        deletedModel.setIsDelete(true);
        productModelRepos.save(deletedModel);
        ProductModelAttr modelAttr = new ProductModelAttr();
        modelAttr.setProductModel(model);
        modelAttr.setCode("m1");
        ProductModelAttr otherModelAttr = new ProductModelAttr();
        otherModelAttr.setProductModel(deletedModel);
        otherModelAttr.setCode("m2");
        productModelAttrRepos.save(asList(modelAttr, otherModelAttr));
        ProductExtendProperty property = productExtendPropertyRepos.save(new ProductExtendProperty());
        // property, saved with defaults, is live; deletedProperty differs only in the flag.
        ProductExtendProperty deletedProperty = new ProductExtendProperty();
        deletedProperty.setIsDelete(true);
        productExtendPropertyRepos.save(deletedProperty);
        ProductExtendPropertyValue propertyValue = new ProductExtendPropertyValue();
        propertyValue.setProductExtendProperty(property);
        ProductExtendPropertyValue otherPropertyValue = new ProductExtendPropertyValue();
        otherPropertyValue.setProductExtendProperty(deletedProperty);
        productExtendPropertyValueRepos.save(asList(propertyValue, otherPropertyValue));

        // "olo" is a substring of "Colour". The deleted twin is dropped by its flag, not by its
        // name.
        assertEquals(singletonList(standard.getId()),
                ids(productStandardRepos.findByNameContainingAndIsDelete("olo", false, new PageRequest(0, 10))));
        // A single-row finder matched on code c and product p1, which only the live standard has.
        assertEquals(standard.getId(), productStandardRepos.findByStandardCodeAndProductIdAndIsDelete("c", "p1", false).getId());
        assertEquals(singletonList(value.getId()), ids(productStandardValueRepos.findByProductStandard_idAndIsDelete(standard.getId(), false)));
        // The model finders return only live models, and only the live attributes of the given
        // model.
        assertEquals(singletonList(model.getId()), ids(productModelRepos.findByIsDelete(false)));
        assertEquals(singletonList(modelAttr.getId()), ids(productModelAttrRepos.findByProductModelAndIsDelete(model, false)));
        // The code lookup checks the attribute's own delete flag, so m2 is found even though its
        // model is deleted.
        assertEquals(otherModelAttr.getId(), productModelAttrRepos.findByCodeAndIsDelete("m2", false).getId());
        assertEquals(singletonList(property.getId()), ids(productExtendPropertyRepos.findByIsDelete(false)));
        // A single-row lookup by property. otherPropertyValue belongs to the deleted property, so
        // it cannot match.
        assertEquals(propertyValue.getId(), productExtendPropertyValueRepos.findByProductExtendProperty(property).getId());
    }

    @Test
    public void findsPoolsAndPoolSkusOfAStore() {
        ProductPool pool = new ProductPool();
        // Both pools share pool number 1; the store decides which one is returned.
        pool.setPoolNum("1");
        pool.setStoreId("store");
        ProductPool otherStorePool = new ProductPool();
        otherStorePool.setPoolNum("1");
        otherStorePool.setStoreId("other");
        productPoolRepos.save(asList(pool, otherStorePool));
        ProductPoolSku sku = new ProductPoolSku();
        sku.setSku("s1");
        sku.setStoreId("store");
        // Same sku and store as the live row; only the delete flag differs.
        ProductPoolSku deletedSku = new ProductPoolSku();
        deletedSku.setSku("s1");
        deletedSku.setStoreId("store");
        deletedSku.setIsDelete(true);
        productPoolSkuRepos.save(asList(sku, deletedSku));

        assertEquals(pool.getId(), productPoolRepos.findByPoolNumAndStoreIdAndIsDelete("1", "store", false).getId());
        assertEquals(sku.getId(), productPoolSkuRepos.findBySkuAndStoreIdAndIsDelete("s1", "store", false).getId());
    }
}
