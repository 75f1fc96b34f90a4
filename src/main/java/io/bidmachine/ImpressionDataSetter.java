/*
 * Sets one field of an ImpressionData protobuf builder, picked by the index given at construction.
 * Indices 0 to 2 and the default branch convert the value with toString and set agency, imcurl,
 * clcurl or imagency. 3 and 4 unbox an Integer into imimd or imd; 5 and 6 unbox a Float into imwp
 * or wp.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.util.Executable;

public final class ImpressionDataSetter implements Executable {

    public final int index;
    public final ContextualData.ImpressionData.Builder target;

    public ImpressionDataSetter(ContextualData.ImpressionData.Builder target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override

        public final void execute( Object value) {
            switch (index) {
        case 0:{
                
                    
            
    
            // toString accepts any non-null value, so a number passed here is stored as text (7
            // becomes "7"), while null throws NullPointerException.
            String v = value.toString();
        
            target.setAgency(v);
	
        
                
            }break;case 1:{
                
                    
            
    
            String v = value.toString();
        
            target.setImcurl(v);
	
        
                
            }break;case 2:{
                
                    
            
    
            String v = value.toString();
        
            target.setClcurl(v);
	
        
                
            }break;case 3:{
                
                    
            // Unboxing needs exactly an Integer: a Long throws ClassCastException and null throws
            // NullPointerException.
            int v=((Integer)value).intValue();
        
            target.setImimd(v);
	
        
                
            }break;case 4:{
                
                    
            int v=((Integer)value).intValue();
        
            target.setImd(v);
	
        
                
            }break;case 5:{
                
                    
            // The cast needs a Float, so an Integer such as 3 fails here even though it would fit
            // a float.
            float v=((Float)value).floatValue();
        
            target.setImwp(v);
	
        
                
            }break;case 6:{
                
                    
            float v=((Float)value).floatValue();
        
            target.setWp(v);
	
        
                
            }break;default:{
                
                    
            
    
            String v = value.toString();
        
            target.setImagency(v);
	
        
                
            }}
        }

}
