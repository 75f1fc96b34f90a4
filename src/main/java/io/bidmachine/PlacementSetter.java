/*
 * Applies one value to an sdk Placement builder. Index 0 wraps a String as a StringValue placement
 * id; any other index copies CustomParams into a Struct for the custom data.
 */
package io.bidmachine;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;

import io.bidmachine.protobuf.sdk.Placement;
import io.bidmachine.util.Executable;

public final class PlacementSetter implements Executable {

    public final int index;
    public final Placement.Builder target;

    public PlacementSetter(Placement.Builder target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override

        public final void execute( Object value) {
            switch (index) {
        case 0:{
                
                    
            
    
            StringValue stringValue = StringValue.of((String) value);
        
            target.setPlacementId(stringValue);
	
        
                
            }break;default:{
                
                    
                
        
        
            CustomParams v = (CustomParams) value;
    
            Struct.Builder customData = Struct.newBuilder();
            v.fillStructBuilder(customData);
            // Custom data is set only when fillStructBuilder added at least one field, so empty
            // CustomParams leave the builder unchanged.
            if (customData.getFieldsCount() > 0) {
                target.setCustomData(customData);
            }
	
        
                
            }}
        }

}
