/*
 * Writes an EdgesModel as an object with one node key holding the product, mirroring its
 * deserializer. Loading the class registers an instance with FbSerializerProvider.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelSerializer extends JsonSerializer<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel> {
    static {
        FbSerializerProvider.registerSerializer(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel.class, new PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // prepareProvider is called first, on every path including the null one.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null edge is written as JSON null, and no object is opened.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The node, a PageProductModel, is written through writeObjectField with the provider.
        AutoGenJsonHelper.writeObjectField(generator, provider, "node", value.node);
        generator.writeEndObject();
    }
}
