/*
 * Builds the PCR tooltip shown for a case: an icon with localized alt text and, attached to it, a
 * tooltip whose body is a three-row table of priority, complexity and risk. buildPCRTooltip reads
 * the case header for the given ID and then the latest CasePCR with CURRENT status.
 * getPCRIconPanelBuilder turns one classification into a panel holding a high, medium or low icon.
 * Both injected DAOs are filled in by the constructor before buildPCRTooltip uses them.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;

import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.cefwidgets.docbuilder.impl.ContentPanelBuilder;
import norvora.cefwidgets.docbuilder.impl.ImageBuilder;
import norvora.cefwidgets.docbuilder.impl.LinkBuilder;
import norvora.cefwidgets.docbuilder.impl.ListBuilder;
import norvora.cefwidgets.docbuilder.impl.TooltipBuilder;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.message.casepcr.GENCASEPCR;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;

/**
 * Class to provide pcr tooltip implementation
 *
 */
public class PCRTooltipBuilder {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private CasePCRDAO casePCRDAO;

  /**
   * Constructor for the PCRTooltipBuilder class.
   */
  public PCRTooltipBuilder() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Method to render image text
   *
   * @param contentPanelBuilder the content panel builder
   * @param caseID the case id
   * @param linkBuilder the link builder
   */
  public void buildPCRTooltip(ContentPanelBuilder contentPanelBuilder,
      long caseID, LinkBuilder linkBuilder) {
    // The icon is built before the case is read, but it reaches contentPanelBuilder only when a
    // current PCR exists.
    ImageBuilder pcrIcon =
        ImageBuilder.createImage(PCRConst.kPCRTooltipNormal, "");

    pcrIcon.setImageResource(PCRConst.kRendererImages);
    String pcrText =
        new LocalisableString(GENCASEPCR.INF_TOOLTIP).toClientFormattedText();
    pcrIcon.setImageAltText(pcrText);

    CaseHeader caseHeaderDetails = caseHeaderDAO.get(caseID);
    CasePCR casePCR = casePCRDAO.readLatestBy(
        caseHeaderDetails, CASEPCRSTATUSEntry.CURRENT);

    // With no current PCR the method returns without adding anything to contentPanelBuilder,
    // neither the icon nor a tooltip.
    if (casePCR != null) {
      // Set up the case tooltip
      TooltipBuilder pcrTooltipBuilder =
          TooltipBuilder.createTooltip(pcrIcon.getImageIdentifier());
      pcrTooltipBuilder.setOrientation("{TR:'BL', TR:'TL', TL:'BR', BR:'BL'}");
      // Panels nest from the inside out, as the addWidgetItem calls below show. pcrContent goes
      // into the inner panel, the inner panel into the outer panel that also carries the title
      // link, the outer panel into this shadow panel, and the shadow panel into the tooltip.
      ContentPanelBuilder tooltipShadow =
          ContentPanelBuilder.createPanel(PCRConst.kPCRTooltipStyle);
      ContentPanelBuilder tooltipOuterPanelBuilder =
          ContentPanelBuilder.createPanel("tooltip-outer-panel");
      tooltipOuterPanelBuilder.addRoundedCorners();
      tooltipOuterPanelBuilder.addLinkItem(linkBuilder,
          PCRConst.kPCRTooltipTitleStyle);

      ContentPanelBuilder tooltipInnerPanelBuilder =
          ContentPanelBuilder.createPanel("tooltip-inner-panel");
      tooltipInnerPanelBuilder.addRoundedCorners();

      // Create a content panel
      ContentPanelBuilder pcrContent =
          ContentPanelBuilder.createPanel(PCRConst.kPCRTooltipContentStyle);

      // The three columns hold the icon, the type label and the classification text, with widths
      // 10, 50 and 40. addEntry takes the column first and then the row, so row 1 is priority, row
      // 2 complexity and row 3 risk.
      ListBuilder pcrListBuilder = ListBuilder.createHorizontalList(3);
      // The icon cells and the label cells use configs built with the same type and the same style
      // value.
      RendererConfig iconRendererConfig = new RendererConfig(
          RendererConfig.RendererConfigType.STYLE, "content-panel");
      ContentPanelBuilder priorityIconContentPanelBuilder =
          getPCRIconPanelBuilder(casePCR, PCRTYPEEntry.PRIORITY);
      pcrListBuilder.setColumnWidth(1, 10);
      pcrListBuilder.setColumnWidth(2, 50);
      pcrListBuilder.setColumnWidth(3, 40);
      RendererConfig contentPanelRendererConfig = new RendererConfig(
          RendererConfig.RendererConfigType.STYLE, "content-panel");

      ContentPanelBuilder priorityTypeContent =
          ContentPanelBuilder.createPanel("");
      priorityTypeContent.addStringItem(PCRTYPEEntry.PRIORITY
          .toUserLocaleString(), PCRConst.kPCRTooltipTypeColorStyle);

      pcrListBuilder.addRow();
      pcrListBuilder.addEntry(1, 1, priorityIconContentPanelBuilder,
          iconRendererConfig);
      pcrListBuilder.addEntry(2, 1, priorityTypeContent,
          contentPanelRendererConfig);

      // The classification cell is filled only when a classification is set. Otherwise the row
      // keeps only its type label and an icon panel that getPCRIconPanelBuilder leaves without an
      // image.
      if (casePCR.getPriorityClassification() != null) {
        pcrListBuilder.addEntry(3, 1,
            casePCR.getPriorityClassification().toUserLocaleString());
      }

      ContentPanelBuilder complexityTypeContent =
          ContentPanelBuilder.createPanel("");
      complexityTypeContent.addStringItem(PCRTYPEEntry.COMPLEXITY
          .toUserLocaleString(), PCRConst.kPCRTooltipTypeColorStyle);
      ContentPanelBuilder complexityIconContentPanelBuilder =
          getPCRIconPanelBuilder(casePCR, PCRTYPEEntry.COMPLEXITY);

      pcrListBuilder.addRow();
      pcrListBuilder.addEntry(1, 2, complexityIconContentPanelBuilder,
          iconRendererConfig);
      pcrListBuilder.addEntry(2, 2, complexityTypeContent,
          contentPanelRendererConfig);

      if (casePCR.getComplexityClassification() != null) {
        pcrListBuilder.addEntry(3, 2,
            casePCR.getComplexityClassification().toUserLocaleString());
      }

      ContentPanelBuilder riskTypeContent =
          ContentPanelBuilder.createPanel("");
      riskTypeContent.addStringItem(PCRTYPEEntry.RISK
          .toUserLocaleString(), PCRConst.kPCRTooltipTypeColorStyle);
      ContentPanelBuilder riskIconContentPanelBuilder =
          getPCRIconPanelBuilder(casePCR, PCRTYPEEntry.RISK);

      pcrListBuilder.addRow();
      pcrListBuilder.addEntry(1, 3, riskIconContentPanelBuilder,
          iconRendererConfig);
      pcrListBuilder.addEntry(2, 3, riskTypeContent,
          contentPanelRendererConfig);

      if (casePCR.getRiskClassification() != null) {
        pcrListBuilder.addEntry(3, 3,
            casePCR.getRiskClassification().toUserLocaleString());
      }

      // The table is added to the content only after all three rows are filled.
      pcrContent.addSingleListItem(pcrListBuilder);

      // Add to tooltip content
      tooltipInnerPanelBuilder.addWidgetItem(pcrContent, "style",
          "content-panel");
      tooltipOuterPanelBuilder.addWidgetItem(tooltipInnerPanelBuilder, "style",
          "content-panel");
      tooltipShadow.addWidgetItem(tooltipOuterPanelBuilder, "style",
          "content-panel");
      pcrTooltipBuilder.addWidgetItem(tooltipShadow, "style", "content-panel",
          "");

      // The icon and the tooltip go into the caller's panel together, and the tooltip is already
      // bound to the icon through its image identifier.
      contentPanelBuilder.addImageItem(pcrIcon);
      contentPanelBuilder.addTooltipItem(pcrTooltipBuilder);
    }
  }

  /**
   * Returns a panel holding at most one image. The type and its classification are tested
   * together, so a PRIORITY request with no priority classification matches none of the branches
   * and the code keeps its empty default. Any code other than the HIGH, MEDIUM or LOW code adds no
   * image.
   */
  private ContentPanelBuilder getPCRIconPanelBuilder(CasePCR casePCR,
      PCRTYPEEntry type) {
    ContentPanelBuilder contentPanelBuilder =
        ContentPanelBuilder.createPanel("intake-outer-status");
    String classificationCode = "";
    if (type.equals(PCRTYPEEntry.PRIORITY)
        && casePCR.getPriorityClassification() != null) {
      classificationCode = casePCR.getPriorityClassification().getCode();
    } else if (type.equals(PCRTYPEEntry.COMPLEXITY)
        && casePCR.getComplexityClassification() != null) {
      classificationCode = casePCR.getComplexityClassification().getCode();
    } else if (type.equals(PCRTYPEEntry.RISK)
        && casePCR.getRiskClassification() != null) {
      classificationCode = casePCR.getRiskClassification().getCode();
    }

    // The three branches build their icon the same way and differ only in the icon key and the
    // localized alt text.
    if (classificationCode.equals(PCRCLASSIFICATIONEntry.HIGH.getCode())) {
      ImageBuilder pcrIcon =
          ImageBuilder.createImage(PCRConst.kPCRIconHigh, "");
      pcrIcon.setImageResource(PCRConst.kRendererImages);

      String pcrText =
          new LocalisableString(GENCASEPCR.INF_HIGH_ICON).toClientFormattedText();
      pcrIcon.setImageAltText(pcrText);
      contentPanelBuilder.addImageItem(pcrIcon);
    } else if (classificationCode.equals(PCRCLASSIFICATIONEntry.MEDIUM
        .getCode())) {
      ImageBuilder pcrIcon =
          ImageBuilder.createImage(PCRConst.kPCRIconMedium, "");
      pcrIcon.setImageResource(PCRConst.kRendererImages);

      String pcrText =
          new LocalisableString(GENCASEPCR.INF_MEDIUM_ICON).toClientFormattedText();
      pcrIcon.setImageAltText(pcrText);
      contentPanelBuilder.addImageItem(pcrIcon);
    } else if (classificationCode.equals(PCRCLASSIFICATIONEntry.LOW.getCode())) {
      ImageBuilder pcrIcon = ImageBuilder.createImage(PCRConst.kPCRIconLow, "");
      pcrIcon.setImageResource(PCRConst.kRendererImages);

      String pcrText =
          new LocalisableString(GENCASEPCR.INF_LOW_ICON).toClientFormattedText();
      pcrIcon.setImageAltText(pcrText);

      contentPanelBuilder.addImageItem(pcrIcon);
    }

    return contentPanelBuilder;
  }
}
